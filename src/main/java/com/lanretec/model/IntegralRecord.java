package com.lanretec.model;

/** A sign-in record, shown like any points record. */
public class IntegralRecord extends IntegralInfo {
}
