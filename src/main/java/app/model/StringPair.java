/*
 * Serializable pair of public, mutable name and value strings.
 */
package app.model;

import java.io.Serializable;

public class StringPair implements Serializable{
    public String name;
    public String value;
}
