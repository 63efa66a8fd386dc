/*
 * An empty marker event. FindPwdPwdActivity posts it after a successful reset, and
 * FindPwdCodeActivity closes when it receives it.
 */
package com.briretia.cleaning.ui.login;

public class FinishPwdCodeEvent {
}
