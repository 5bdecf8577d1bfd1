/*
 * Abstract serializable base for models, each tied to an Entity type.
 */
package model;

import domain.Entity;

import java.io.Serializable;

public abstract class BaseModel<T extends Entity> implements Serializable {
}
