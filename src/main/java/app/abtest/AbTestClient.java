/*
 * Joins ExperimentStore and ExperimentTrigger into one client type that adds no members.
 */
package app.abtest;

 public interface AbTestClient extends ExperimentStore, ExperimentTrigger {
 }
