/*
 * Integer ids for the bindable variables that setVariable switches on;
 * ActivityAlbumDetailsBinding, for example, accepts only 1 (album). DataBinderMapper.InnerBrLookup
 * holds the names in this same order, so each value here is also the index of its name in that
 * array.
 */
package com.quarero.tinbeiparcel;

public class BR {
        public static final int _all = 0;
        public static final int album = 1;
        public static final int currentProgress = 2;
        public static final int hasData = 3;
        public static final int image = 4;
        public static final int imageUrl = 5;
        public static final int isFavorited = 6;
        public static final int isPlaying = 7;
        public static final int maxProgress = 8;
        public static final int name = 9;
        public static final int overProgram = 10;
        public static final int playType = 11;
        public static final int playbarItem = 12;
        public static final int programInfo = 13;
        public static final int programName = 14;
        public static final int recommend = 15;
        public static final int timedShut = 16;
        public static final int topAodCategory = 17;
}
