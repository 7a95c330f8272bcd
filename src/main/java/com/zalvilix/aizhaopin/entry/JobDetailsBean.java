/*
 * Declares an empty public class with no fields, state or methods.
 */
package com.zalvilix.aizhaopin.entry;

public class JobDetailsBean {
}
