package com.melterex.vestindomeninas;

/**
 * Gallery screen; only named as a field type here.
 */
public class frmgaleria {
}
