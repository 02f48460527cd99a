/*
 * Lets a pull container ask whether a down or up pull may start.
 */
package com.quarero.tinbeiparcel.view.pulltorefresh;

public interface Pullable {
	boolean canPullDown();

	boolean canPullUp();
}
