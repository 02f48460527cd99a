package com.quarero.tinbeiparcel.player;

parcelable LastPlayRecord;
