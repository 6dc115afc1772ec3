// Stand-in for the PG (Parcelable Generator) library's @Parcelable annotation (com.baoyz.pg),
// written from this app's callers: it marks a class whose "<Name>$$Parcelable" companion is checked in.
package com.baoyz.pg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parcelable {
}
