package com.melterex.vestindomeninas;

/**
 * Shopping screen; only named as a field type here.
 */
public class frmshopping {
}
