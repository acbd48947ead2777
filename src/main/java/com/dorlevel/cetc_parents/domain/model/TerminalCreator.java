/*
 * Rebuilds Terminal objects from a Parcel for Android's Parcelable machinery. createFromParcel and
 * newArray only forward to createTerminal and newTerminalArray, which call the Terminal(Parcel)
 * constructor or allocate an array of the requested length.
 */
package com.dorlevel.cetc_parents.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class TerminalCreator implements Parcelable.Creator<Terminal> {

        public Terminal createTerminal(Parcel parcel) {
            return new Terminal(parcel);
        }

        public Terminal[] newTerminalArray(int i) {
            return new Terminal[i];
        }

        @Override
        public Terminal createFromParcel(Parcel parcel) {
            return createTerminal(parcel);
        }

        @Override
        public Terminal[] newArray(int i) {
            return newTerminalArray(i);
        }
    }
