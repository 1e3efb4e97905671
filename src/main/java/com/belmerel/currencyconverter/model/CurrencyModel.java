package com.belmerel.currencyconverter.model;

import java.util.HashMap;

/**
 * The parsed rate table: currency code to its rate against the table's base currency.
 */
public class CurrencyModel {
    private HashMap<String, Double> categoryNameHashTable = new HashMap<>();

    public void setCategoryNameHashTable(HashMap<String, Double> categoryNameHashTable) {
        this.categoryNameHashTable = categoryNameHashTable;
    }

    public double getCurrency(String currencyCode) {
        Double rate = categoryNameHashTable.get(currencyCode);
        // An unknown or missing code gives NaN rather than 0, so any product computed with it is
        // NaN too.
        return rate != null ? rate : Double.NaN;
    }
}
