/*
 * Stand-in for the Luban image-compression library (not served by any registry).
 * Return false to skip compressing the file at path (it is handed back unchanged).
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
