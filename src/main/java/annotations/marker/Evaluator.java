package annotations.marker;

import nullness.NotNull;

import java.lang.annotation.Annotation;

/**
 * Эвалуатор аннотации, самый примитивный evaluator
 * @param <A> тип аннотации к которой притянут эвалуатор
 */
public interface Evaluator <A extends Annotation> {
    /** Оценивает доступность аннотации для заданного значения */
    @NotNull Availability evaluate(@NotNull A annotation,  Object  element);
}
