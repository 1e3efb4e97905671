package com.belmerel.currencyconverter.utils;

/**
 * Preference keys of the currency converter and how often it looks for new rates.
 */
public class StaticMembersCurrencyConversation {
    public static final String TIME_OF_LAST_SUCCESSFULLY_CHECK_SP_KEY = "time_of_last_successfully_check";
    /**
     * The 24L below keeps the day length a long: 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    public static final String CURRENT_CURRENCY_JSON = "current_currency_json";
    /** One day in milliseconds. */
    public static final long TIME_FOR_JSON_CHECK = 24L * 60 * 60 * 1000;
}
