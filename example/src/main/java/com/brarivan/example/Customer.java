/*
 * JPA entity for a customer with a database-generated id, a name and a required phone checked by
 * @PhoneNumber; the audit dates returned with it, createDate and lastModifiedDate, come from
 * AbstractAuditableEntity.
 */
package com.brarivan.example;

import com.brarivan.common.client.annotation.PhoneNumber;
import com.brarivan.common.client.entity.AbstractAuditableEntity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class Customer extends AbstractAuditableEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    @PhoneNumber(required = true)
    private String phone;
}
