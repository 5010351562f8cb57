/*
 * Marker for sub-errors. The JSON carries each concrete class name, so it can be deserialized.
 */
package com.brarivan.common.client.error;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo( use = JsonTypeInfo.Id.CLASS )
public interface ApiSubError {}
