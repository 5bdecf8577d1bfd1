package domain;

/**
 * Marks the objects a model.BaseModel wraps.
 */
public interface Entity {
}
