/*
 * Declares AdsHolder, a final class with no fields or methods.
 */
package com.landetor.core.ads;

public final class AdsHolder {}
