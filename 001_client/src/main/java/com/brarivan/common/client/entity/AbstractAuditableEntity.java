/*
 * Base for JPA entities whose creation and last-change timestamps are filled in by Spring Data's
 * auditing listener when the entity is saved. Subclasses inherit both columns through the mapped
 * superclass.
 */
package com.brarivan.common.client.entity;

import jakarta.persistence.EntityListeners;
import jakarta.persistence.MappedSuperclass;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

@ToString
@Getter
@Setter
@MappedSuperclass
@EntityListeners(AuditingEntityListener.class)
public abstract class AbstractAuditableEntity extends AbstractEntity {

    /**
     * Set when the entity is first persisted, and only if JPA auditing is enabled in the Spring
     * configuration.
     */
    @CreatedDate
    private LocalDateTime createDate;
    @LastModifiedDate
    private LocalDateTime lastModifiedDate;
}
