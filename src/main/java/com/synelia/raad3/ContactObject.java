/*
 * Holds one saved contact: a name and a phone number fixed at construction, plus six
 * package-visible label strings cr1 to cr6, each set to a numbered default.
 */
package com.synelia.raad3;

class ContactObject
{
    String cr1;
    String cr2;
    String cr3;
    String cr4;
    String cr5;
    String cr6;
    private String phNumber;
    private String conName;

    public ContactObject(String conName, String phnumber)
    {
        this.conName = conName;
        this.phNumber = phnumber;
        cr1 = "خروجی 1";
        cr2 = "خروجی 2";
        cr3 = "خروجی 3";
        cr4 = "خروجی 4";
        cr5 = "خروجی 5";
        cr6 = "خروجی 6";
    }

    public String getConName()
    {
        return conName;
    }

    public String getPhNumber()
    {
        return phNumber;
    }
}
