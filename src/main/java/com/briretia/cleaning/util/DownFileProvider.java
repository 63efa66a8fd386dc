/*
 * Adds nothing to androidx FileProvider; all behaviour is inherited.
 */
package com.briretia.cleaning.util;

import androidx.core.content.FileProvider;

public class DownFileProvider extends FileProvider {
}
