/*
 * Declares an empty class that carries no fields or behaviour of its own.
 */
package com.briretia.cleaning.ui.login.event;

public class LoginEvent {
}
