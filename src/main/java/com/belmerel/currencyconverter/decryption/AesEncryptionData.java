package com.belmerel.currencyconverter.decryption;

/**
 * The envelope the rates arrive in: Base64 IV, Base64 ciphertext and a MAC (not checked).
 */
public class AesEncryptionData {
    /**
     * Both iv and value are Base64 text and are decoded before decryption.
     */
    public String iv;
    public String value;
    public String mac;
}
