package annotations.marker;

import javax.annotation.Nonnull;

import java.lang.annotation.Annotation;

/**
 * Эвалуатор аннотации, самый примитивный evaluator
 * @param <A> тип аннотации к которой притянут эвалуатор
 */
public interface Evaluator <A extends Annotation> {
    /** Оценивает доступность аннотации для заданного значения */
    @Nonnull Availability evaluate(@Nonnull A annotation,  Object  element);
}
