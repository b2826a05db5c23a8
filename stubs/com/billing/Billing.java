/*
 * Stand-in for the billing service, which is not rebuilt here: every order is answered unpaid.
 * Only a test's own call to setPaidForTest makes it answer paid.
 */
package com.billing;

public final class Billing {
    private static boolean paid = false;
    /** The last order taken, as "code price name". */
    public static String lastOrder;

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /** Takes an order and answers whether it was paid. */
    public static boolean pay(String code, int price, String name) {
        lastOrder = code + " " + price + " " + name;
        return paid;
    }
}
