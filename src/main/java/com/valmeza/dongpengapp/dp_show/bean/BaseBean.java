/*
 * Empty Serializable base type that fixes its own serialization version at 1.
 */
package com.valmeza.dongpengapp.dp_show.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
