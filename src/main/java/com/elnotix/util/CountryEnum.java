/*
 * Country code of a flight record; records are no longer split by country and all use USA.
 */
package com.elnotix.util;

public enum CountryEnum {
    USA
}
