package com.renbevel.downloadlib.exception;

/** The SD card has less free space than the download still needs. */
public class NoMemoryException extends Exception {

	public NoMemoryException(String message) {
		super(message);
	}
}
