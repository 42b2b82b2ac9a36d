/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.ixsanor.ugd.mainDashbord.models;

public class TestInput {
}
