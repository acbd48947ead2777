/*
 * Fluent builder that fills one Bundle through repeated put calls and then hands it to a fragment
 * with attachTo. Each put returns the same builder, so a whole argument set can be written as one
 * chained expression.
 */
package com.dorlevel.cetc_parents.message;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public final class ArgsBuilder {
	private final Bundle args;

	public ArgsBuilder() {
		this(new Bundle());
	}

	private ArgsBuilder(Bundle args) {
		this.args = args;
	}

	/**
	 * Passes this builder's own Bundle instance to setArguments and returns the fragment so the
	 * call can be chained.
	 */
	public <T extends Fragment> T attachTo(T fragment) {
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressWarnings("unchecked")
	public <T> ArgsBuilder put(String key, T value) {


			// Order matters: String and the boxed numbers are also Serializable, so they must be
			// matched first to get typed entries. Objects that are both Serializable and
			// Parcelable are stored as Serializable. A null value or an unmatched type is skipped
			// silently.
			if (value instanceof Integer)
				args.putInt (key, (Integer) value);
			else if (value instanceof Long)
				args.putLong(key, (Long) value);
			else if (value instanceof Short)
				args.putShort(key, (Short) value);
			else if (value instanceof Float)
				args.putFloat(key, (Float) value);
			else if (value instanceof Double)
				args.putDouble(key, (Double) value);
			else if (value instanceof Boolean)
				args.putBoolean(key, (Boolean) value);
			else if (value instanceof String)
				args.putString(key, (String) value);
			else if (value instanceof Serializable)
				args.putSerializable(key, (Serializable) value);
			else if (value instanceof Parcelable)
				args.putParcelable(key, (Parcelable) value);


		return this;
	}
}
