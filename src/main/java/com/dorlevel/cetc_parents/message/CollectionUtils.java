package com.dorlevel.cetc_parents.message;

import java.util.Collection;

/**
 * Null-tolerant collection checks: a null collection counts as empty and has size 0, so callers
 * need no separate null test.
 */
public class CollectionUtils {

	@SuppressWarnings("rawtypes")
	public static boolean isEmpty(Collection collection) {
		return (collection == null || collection.isEmpty());
	}

	@SuppressWarnings("rawtypes")
	public static boolean isNotEmpty(Collection collection) {
		return !isEmpty(collection);
	}

	public static int size(@SuppressWarnings("rawtypes") Collection collection) {
		return (collection == null ? 0 : collection.size());
	}

}
