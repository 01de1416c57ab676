/*
 * A ClassNamesSource subtype that declares no further methods.
 */
package com.mivorio.dev660523.app722873;

public interface ExtendedClassNamesSource extends ClassNamesSource {
}
