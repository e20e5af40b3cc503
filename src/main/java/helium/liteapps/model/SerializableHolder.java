/*
 * Marker class with no members; it only implements Serializable and cannot be subclassed.
 */
package helium.liteapps.model;

import java.io.Serializable;

public final class SerializableHolder implements Serializable {

}
