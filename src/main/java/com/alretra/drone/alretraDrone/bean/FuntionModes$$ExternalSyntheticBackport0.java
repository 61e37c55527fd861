/*
 * Declares an empty final class with no fields or methods.
 */
package com.alretra.drone.alretraDrone.bean;

public final class FuntionModes$$ExternalSyntheticBackport0 {}
