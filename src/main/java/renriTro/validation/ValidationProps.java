/*
 * Mutable size and type pair that StorageValidator hands to its checker.
 */
package renriTro.validation;

public class ValidationProps {
    public long size;
    public String type;
}
