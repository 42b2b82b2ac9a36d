/*
 * An empty value class with no fields, so its instances carry no data.
 */
package com.ixsanor.ugd.fcm;

public class NotificationDeviceVO {
}
