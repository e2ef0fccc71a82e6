/*
 * Empty interface in proj.entry that declares no constants or methods.
 */
package proj.entry;

public interface Constant {
}
