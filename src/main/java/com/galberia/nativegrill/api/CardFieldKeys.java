/*
 * Holds the JSON field names of the tokenization request body, plus the Authorization header name,
 * used by MainActivity.
 */
package com.galberia.nativegrill.api;

public class CardFieldKeys {
    public static String numberKey = "number";
    public static String expMonthKey = "exp_month";
    public static String expYearKey = "exp_year";
    public static String cvcKey = "cvc";
    public static String cardKey = "card";
    public static String objectKey = "object";
    public static String tokenTypeKey = "token_type";
    public static String authorizationKey = "Authorization";
}
