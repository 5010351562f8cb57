/*
 * Empty base type for events. Lombok generates its toString.
 */
package com.brarivan.common.client.event;

import lombok.ToString;

@ToString
public abstract class AbstractEvent {
}
