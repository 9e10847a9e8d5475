/*
 * Checked exception that carries only a message, handed straight to the superclass.
 */
package com.valmeza.dongpengapp;

public class PassValueException extends Exception {
	public PassValueException(String msg) {
		super(msg);
	}
}
