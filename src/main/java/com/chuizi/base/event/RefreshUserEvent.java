package com.chuizi.base.event;

/**
 * Posted when the logged-in user's data has changed and screens should reload it.
 */
public class RefreshUserEvent {
}
