package com.renbevel.library.core.load;

/**
 * The Enum LoadMode.
 */
public enum LoadMode {
	
	/** The load_default. */
	load_default,
	
	/** The load_refresh. */
	load_refresh,
	
	/** The loadMore. */
	loadMore
}
