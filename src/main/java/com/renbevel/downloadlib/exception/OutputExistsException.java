package com.renbevel.downloadlib.exception;

/** The target file is already there with the remote length, so the download is skipped. */
public class OutputExistsException extends Exception {

	public OutputExistsException(String message) {
		super(message);
	}
}
