// Stand-in for the JMI 1.0 reflective API (javax.jmi.reflect): the members this project calls.
package javax.jmi.reflect;

/**
 * Association proxy: holds the links between the objects of its two ends.
 */
public interface RefAssociation extends RefBaseObject {
}
