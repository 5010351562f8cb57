package com.brarivan.common.client.entity;

import jakarta.persistence.MappedSuperclass;

/**
 * Root of the mapped entity hierarchy, so that the fields of its subclasses are mapped on each
 * entity extending them.
 */
@MappedSuperclass
public abstract class AbstractEntity {
}
