/*
 * Base for serializable models carrying creation and last-modification timestamps; SuperBuilder
 * lets subclass builders set these two fields alongside their own.
 */
package com.brarivan.common.client.model;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * Class AbstractAuditing.
 */
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
public abstract class AbstractAuditing implements Serializable {

    private LocalDateTime createDate;

    private LocalDateTime lastModifiedDate;

}
