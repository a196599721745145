package com.ixnevan.sdk.screensharing.internal;

/**
 * Marks a member that is called from outside the Java code, such as by the native layer.
 */
public @interface PublicApi
{
}
