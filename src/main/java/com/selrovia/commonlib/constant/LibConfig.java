package com.selrovia.commonlib.constant;

/**
 * Switches of the common library.
 */
public class LibConfig {
    /** Whether {@link com.selrovia.commonlib.utils.Logger} prints. */
    public static boolean IS_PRINT_LOG = true;
}
