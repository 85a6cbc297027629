/*
 * Declares an empty Serializable class with no fields or methods.
 */
package cn.com.talrelix.entity;

import java.io.Serializable;

public class Entity implements Serializable {
}
