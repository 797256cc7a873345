/*
 * Implemented by anything that can present itself as a JsonWriter node through toElement.
 */
package unnamed;

public interface JsonElementSource
{
    JsonWriter toElement();
}
