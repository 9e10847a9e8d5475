/*
 * Declares a prepay item model type that has no fields or methods.
 */
package com.valmeza.dongpengapp.prepay.model;

public class PrePayItemEntity {
}
