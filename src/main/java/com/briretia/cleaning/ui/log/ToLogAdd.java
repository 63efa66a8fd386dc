package com.briretia.cleaning.ui.log;

/**
 * 去写日志: switches Main to the log tab and opens the log of the selected day.
 */
public class ToLogAdd {
}
